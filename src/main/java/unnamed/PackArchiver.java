/*
 * Converts a pack between a zip archive and a PackData model, in both directions. read extracts
 * every archive entry into a new temp directory and parses Settings.json, rebuilding older layouts
 * through parsePackSettings. It then picks the icon, turns each file under Modified into a typed
 * item through the FileTargetResolver, and sorts every list. write does the reverse: it re-encodes
 * previews and author icons where that makes them smaller, writes all Modified items with one
 * running number shared across collections, then writes Settings.json and the icon. The entry
 * names write produces (Previews/N, Authors/N, Modified/N.ext with a sibling N.json, Icon.ext) are
 * the names read looks up, so the two sides must change together.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.zentano.tlpacker.logic.SettingsProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class PackArchiver implements PackFormat {
   /**
    * Turns archive files and their json configs into items on read, and turns items back into
    * resource and config files on write.
    */
   public final FileTargetResolver fileConverter;
   /**
    * Supplies the extraction directory for read and a scratch file for every re-encoded or copied
    * image in write.
    */
   public final TempDirectoryProvider tempDirectoryProvider;
   /**
    * Used only in write, where loadPackStructure supplies the format number stored in
    * Settings.json.
    */
   public final SettingsProvider settingsProvider;

   public PackArchiver(TempDirectoryProvider tempDirectoryProvider, FileTargetResolver fileConverter, SettingsProvider settingsProvider) {
      this.tempDirectoryProvider = tempDirectoryProvider;
      this.fileConverter = fileConverter;
      this.settingsProvider = settingsProvider;
   }

   @Override
   public PackData read(InputStream archiveStream) throws Exception {
      File toPath = this.tempDirectoryProvider.createDirectory();
      ZipInputStream zipInput = new ZipInputStream(archiveStream);
      // The directory must exist before entries are resolved and written under it.
      toPath.mkdirs();

      while (true) {
         ZipEntry nextEntry = zipInput.getNextEntry();
         if (nextEntry == null) {
            break;
         }
         // Directory entries are skipped because each file's parent folders are created on demand
         // below, so archives without explicit folder entries still extract.
         if (nextEntry.isDirectory()) {
            continue;
         }

         // Entry names come from the archive, so the resolved path is checked to stay under the
         // extraction directory. A name such as "../x" makes the whole read fail with
         // PackException.
         File entryFile = FilesKt.resolve(toPath, nextEntry.getName());
         if (!isInside(toPath, entryFile)) {
            throw new PackFormat.PackException("Invalid entry name in pack: " + nextEntry.getName());
         }
         File directory = entryFile.getParentFile();
         if (directory != null) {
            directory.mkdirs();
         }

         StreamCopyUtils.copyToFile(zipInput, entryFile, true, 0, 4);
      }

      // These fixed names match the layout that write produces.
      File settingsFile = FilesKt.resolve(toPath, "Settings.json");
      File iconGif = FilesKt.resolve(toPath, "Icon.gif");
      File iconPng = FilesKt.resolve(toPath, "Icon.png");
      File iconWebp = FilesKt.resolve(toPath, "Icon.webp");
      File previews = FilesKt.resolve(toPath, "Previews");
      File authors = FilesKt.resolve(toPath, "Authors");
      File modified = FilesKt.resolve(toPath, "Modified");

      PackSettings packReader;
      try {
         // A missing Settings.json is rethrown as a PackException, so callers see one exception
         // type for a malformed pack.
         packReader = this.parsePackSettings(FileUtils.readText(settingsFile));
      } catch (FileNotFoundException e) {
         throw new PackFormat.PackException(e);
      }

      // The icon is chosen in the order gif, png, webp, and the first that exists wins. A pack
      // with none of the three is rejected.
      File icon = iconGif;
      if (!icon.exists()) {
         if (iconPng.exists()) {
            icon = iconPng;
         } else {
            if (!iconWebp.exists()) {
               throw new PackFormat.PackException("No pack icon found");
            }
            icon = iconWebp;
         }
      }

      File[] previewFiles = FileUtils.listFiles(previews, FileFilters.PREVIEWS);
      // Modified files are kept only if their extension belongs to some known content type, and
      // those extensions are gathered here into a set.
      Iterable contentTypes = ContentTypes.ALL;
      ArrayList extensions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contentTypes, 10));
      for (ContentTypes.ContentType contentType : (Iterable<ContentTypes.ContentType>) contentTypes) {
         extensions.add(contentType.extension);
      }
      Set extensionSet = CollectionsKt.toSet(extensions);
      File[] modifiedFiles = FileUtils.listFiles(modified, new ExtensionFilter(extensionSet));

      ArrayList textures = new ArrayList<>();
      ArrayList maps = new ArrayList<>();
      ArrayList characters = new ArrayList<>();
      ArrayList guis = new ArrayList<>();
      ArrayList translations = new ArrayList<>();
      ArrayList fonts = new ArrayList<>();
      ArrayList audios = new ArrayList<>();
      ArrayList mods = new ArrayList<>();

      // Each modified file is dispatched by its extension to the list for its resource type. The
      // labelled continue ends the type search after the first match.
      files:
      for (File modifiedFile : modifiedFiles) {
         // The config lives beside the entry with its extension replaced by "json".
         String path = modifiedFile.getPath();
         String configPath = path + ".json";
         // Example: "Modified/3.png" keeps everything up to and including the last dot and gains
         // "json", giving "Modified/3.json". A path with no dot keeps the fallback of path plus
         // ".json".
         int dotIndex = path.lastIndexOf('.');
         if (dotIndex != -1) {
            dotIndex++;
            int length = path.length();
            if (length < dotIndex) {
               throw new IndexOutOfBoundsException("End index (" + length + ") is less than start index (" + dotIndex + ").");
            }
            configPath = new StringBuilder().append(path, 0, dotIndex).append((CharSequence) "json")
                  .append(path, length, path.length()).toString();
         }
         // The config file's existence is not checked here; it is passed to the reader as is.
         File configFile = new File(configPath);
         String extension = FilesKt.getExtension(modifiedFile);

         for (ContentTypes.ContentType contentType : ContentTypes.ALL) {
            if (Objects.equals(contentType.extension, extension)) {
               // The switch maps the resource type's ordinal to one of eight lists, each filled by
               // the matching reader with the pack's format number. An ordinal outside 0 to 7
               // throws.
               switch (contentType.resourceType.ordinal()) {
                  case 0:
                     maps.add(this.fileConverter.readMap(packReader.format, modifiedFile, configFile));
                     break;
                  case 1:
                     mods.add(this.fileConverter.readMod(packReader.format, modifiedFile, configFile));
                     break;
                  case 2:
                     guis.add(this.fileConverter.readGui(packReader.format, modifiedFile, configFile));
                     break;
                  case 3:
                     fonts.add(this.fileConverter.readFont(packReader.format, modifiedFile, configFile));
                     break;
                  case 4:
                     audios.add(this.fileConverter.readAudio(packReader.format, modifiedFile, configFile));
                     break;
                  case 5:
                     textures.add(this.fileConverter.readTexture(packReader.format, modifiedFile, configFile));
                     break;
                  case 6:
                     characters.add(this.fileConverter.readCharacter(packReader.format, modifiedFile, configFile));
                     break;
                  case 7:
                     translations.add(this.fileConverter.readTranslation(packReader.format, modifiedFile, configFile));
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
               }
               continue files;
            }
         }

         // Reached only when no content type has this file's extension.
         throw new NoSuchElementException("Collection contains no element matching the predicate.");
      }

      Iterable authorInfos = packReader.authors;
      ArrayList<AuthorItem> authorList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(authorInfos, 10));
      for (PackAuthorInfo info : (Iterable<PackAuthorInfo>) authorInfos) {
         // Author records name their image file relative to the Authors folder.
         File authorFile = FilesKt.resolve(authors, info.file);
         // An empty name, a missing file, or a path that escapes the Authors folder leaves the
         // author with an empty path instead of failing the read.
         if (info.file.length() == 0 || !authorFile.exists() || !isInside(authors, authorFile)) {
            authorFile = new File("");
         }
         Integer color = ColorConverter.fromHex(info.color);
         // A color string that fromHex returns null for is stored as -1.
         int colorValue = color == null ? -1 : color.intValue();
         authorList.add(new AuthorItem(authorFile, info.name, colorValue, info.link, info.iconHeight));
      }

      // Tag ids from the settings become PredefinedTag objects, which are collected into a set.
      Iterable tagIds = packReader.tags;
      ArrayList tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagIds, 10));
      for (Number number : (Iterable<Number>) tagIds) {
         tags.add(new PredefinedTag(number.intValue()));
      }
      Set tagSet = CollectionsKt.toSet(tags);
      BonusType bonusType = new BonusType(packReader.bonusType);
      // The folder lists its files in no set order, so Previews/1, 2 ... are put back in their
      // written order first.
      Arrays.sort(previewFiles, (first, second) -> NaturalOrder.compare(first.getName(), second.getName()));
      List previewList = ArraysKt.toList(previewFiles);

      // Textures, GUIs, fonts and audio are each paired with padDigits(name) as a sort key, sorted
      // with SortKeyComparator, and then unwrapped back to plain items. For example, "tex2" gets
      // the key "tex0000002" and "tex10" gets "tex0000010".
      ArrayList keyedTextures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(textures, 10));
      for (Object texture : textures) {
         keyedTextures.add(new SortKeyPair(texture, this.padDigits(((TextureItem) texture).getName())));
      }
      Iterable sortedTextures = CollectionsKt.sortedWith(keyedTextures, new SortKeyComparator<>());
      ArrayList textureList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedTextures, 10));
      for (SortKeyPair pair : (Iterable<SortKeyPair>) sortedTextures) {
         textureList.add(pair.item);
      }

      // Maps, mods and characters, and translations below, are sorted directly on their names with
      // NaturalOrder through the comparator classes.
      List sortedMaps = CollectionsKt.sortedWith(maps, new MapEntryComparator<>());
      List sortedMods = CollectionsKt.sortedWith(mods, new ModEntryComparator<>());
      List sortedCharacters = CollectionsKt.sortedWith(characters, new CharacterEntryComparator<>());

      // The same pad, sort and unwrap steps as for textures.
      ArrayList keyedGuis = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(guis, 10));
      for (Object gui : guis) {
         keyedGuis.add(new SortKeyPair(gui, this.padDigits(((GuiItem) gui).getName())));
      }
      Iterable sortedGuis = CollectionsKt.sortedWith(keyedGuis, new SortKeyComparator<>());
      ArrayList guiList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedGuis, 10));
      for (SortKeyPair pair : (Iterable<SortKeyPair>) sortedGuis) {
         guiList.add(pair.item);
      }

      List sortedTranslations = CollectionsKt.sortedWith(translations, new TranslationEntryComparator<>());

      // The same pad, sort and unwrap steps, applied to fonts.
      ArrayList keyedFonts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fonts, 10));
      for (Object font : fonts) {
         keyedFonts.add(new SortKeyPair(font, this.padDigits(((FontItem) font).getName())));
      }
      Iterable sortedFonts = CollectionsKt.sortedWith(keyedFonts, new SortKeyComparator<>());
      ArrayList fontList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedFonts, 10));
      for (SortKeyPair pair : (Iterable<SortKeyPair>) sortedFonts) {
         fontList.add(pair.item);
      }

      // The same pad, sort and unwrap steps, applied to audio.
      ArrayList keyedAudios = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(audios, 10));
      for (Object audio : audios) {
         keyedAudios.add(new SortKeyPair(audio, this.padDigits(((AudioItem) audio).getName())));
      }
      Iterable sortedAudios = CollectionsKt.sortedWith(keyedAudios, new SortKeyComparator<>());
      ArrayList audioList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedAudios, 10));
      for (SortKeyPair pair : (Iterable<SortKeyPair>) sortedAudios) {
         audioList.add(pair.item);
      }

      // Descriptions stored with HTML break tags reach the model with real newlines; write
      // converts them back.
      return new PackData(icon, packReader.title, this.htmlBreaksToNewlines(packReader.descriptionRussian),
            this.htmlBreaksToNewlines(packReader.descriptionEnglish), packReader.guid, packReader.version, tagSet,
            packReader.isBonus, bonusType, previewList, guiList, sortedMaps, sortedMods, fontList, audioList,
            textureList, sortedCharacters, sortedTranslations, authorList);
   }

   @Override
   public void write(PackData pack, OutputStream archiveStream) throws Exception {
      // The finish call at the end completes the archive without closing archiveStream, so the
      // caller still owns that stream and closes it.
      ZipOutputStream zipOutput = new ZipOutputStream(archiveStream);
      // Author records for Settings.json are collected while icons are written, because each
      // record needs the entry name given to its icon.
      ArrayList<PackAuthorInfo> authors = new ArrayList<>();

      // Previews are renamed Previews/1, Previews/2 and so on in list order, which read restores
      // by sorting on natural name order.
      int previewNumber = 1;
      for (File preview : pack.previews) {
         File outFile = this.tempDirectoryProvider.createTempFile();
         ImageFormat format = ImageFormatDetector.INSTANCE.detect(preview);
         int ordinal = format.ordinal();
         ImageFormat resultFormat;
         // Formats with ordinal 0 or 1 are decoded and re-encoded as WebP at quality 75, ordinals
         // 2 and 3 are copied unchanged, and any other ordinal throws.
         if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
               throw new NoWhenBranchMatchedException();
            }
            FilesKt.copyTo(preview, outFile, true, ConstantsKt.DEFAULT_BUFFER_SIZE);
            resultFormat = format;
         } else {
            String path = preview.getAbsolutePath();
            // Decode without density scaling so pixel art stays sharp.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            FileOutputStream outStream = new FileOutputStream(outFile);
            try {
               // From API level R the lossy WebP constant is named explicitly; older levels use
               // the WEBP constant.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                  bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 75, outStream);
               } else {
                  bitmap.compress(Bitmap.CompressFormat.WEBP, 75, outStream);
               }
               resultFormat = ImageFormat.WebP;
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  CloseableKt.closeFinally(outStream, e);
               }
            }
            CloseableKt.closeFinally(outStream, null);

            // Keep the original when re-encoding does not make it smaller.
            if (outFile.length() >= preview.length()) {
               // Example: a 40 KB original that re-encodes to 45 KB is copied back over outFile
               // and keeps its own format and extension.
               FilesKt.copyTo(preview, outFile, true, ConstantsKt.DEFAULT_BUFFER_SIZE);
               resultFormat = format;
            }
         }

         // extensionOf(resultFormat) makes the entry name match the bytes actually written, for
         // example Previews/2.webp after re-encoding.
         addFileEntry(zipOutput, outFile, "Previews/" + previewNumber + "." + ImageFormatDetector.INSTANCE.extensionOf(resultFormat));
         previewNumber++;
      }

      // One counter is shared across all eight collections, so numbers run on between types. Two
      // GUIs and one map become Modified/1, Modified/2 and Modified/3, and the order of the calls
      // below fixes that numbering.
      IntHolder entryNumber = new IntHolder();
      entryNumber.value = 1;
      writeCollectionEntries(entryNumber, zipOutput, pack.gui, ResourceType.GUI, new GuiEntryConverter(this.fileConverter));
      writeCollectionEntries(entryNumber, zipOutput, pack.maps, ResourceType.Map, new MapEntryConverter(this.fileConverter));
      writeCollectionEntries(entryNumber, zipOutput, pack.mods, ResourceType.Mod, new ModEntryConverter(this.fileConverter));
      writeCollectionEntries(entryNumber, zipOutput, pack.fonts, ResourceType.Font, new FontEntryConverter(this.fileConverter));
      writeCollectionEntries(entryNumber, zipOutput, pack.audio, ResourceType.Audio, new AudioEntryConverter(this.fileConverter));
      writeCollectionEntries(entryNumber, zipOutput, pack.textures, ResourceType.Texture, new TextureEntryConverter(this.fileConverter));
      writeCollectionEntries(entryNumber, zipOutput, pack.characters, ResourceType.Character, new CharacterEntryConverter(this.fileConverter));
      writeCollectionEntries(entryNumber, zipOutput, pack.translations, ResourceType.Translation, new TranslationEntryConverter(this.fileConverter));

      // Only authors whose image exists take a number, so authorNumber can fall behind the
      // author's position in the list.
      int authorNumber = 1;
      for (AuthorItem author : pack.authors) {
         String fileName;
         if (author.imageFile.exists()) {
            File outFile = this.tempDirectoryProvider.createTempFile();
            File icon = author.imageFile;
            ImageFormat format = ImageFormatDetector.INSTANCE.detect(icon);
            int ordinal = format.ordinal();
            ImageFormat resultFormat;
            // For author icons, ordinals 0, 1 and 2 are re-encoded, ordinal 3 is copied and
            // labelled Gif, and any other ordinal throws.
            if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
               if (ordinal != 3) {
                  throw new NoWhenBranchMatchedException();
               }
               FilesKt.copyTo(icon, outFile, true, ConstantsKt.DEFAULT_BUFFER_SIZE);
               resultFormat = ImageFormat.Gif;
            } else {
               String path = icon.getAbsolutePath();
               BitmapFactory.Options options = new BitmapFactory.Options();
               options.inScaled = false;
               Bitmap bitmap = BitmapFactory.decodeFile(path, options);
               FileOutputStream outStream = new FileOutputStream(outFile);
               try {
                  // The encoder depends on API level: lossless WebP from R, PNG below Q, and the
                  // WEBP constant at quality 100 on Q itself. Each branch sets the format used for
                  // the entry's extension.
                  int sdkInt = Build.VERSION.SDK_INT;
                  if (sdkInt >= Build.VERSION_CODES.R) {
                     bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, outStream);
                     resultFormat = ImageFormat.WebP;
                  } else if (sdkInt < Build.VERSION_CODES.Q) {
                     bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                     resultFormat = ImageFormat.Png;
                  } else {
                     bitmap.compress(Bitmap.CompressFormat.WEBP, 100, outStream);
                     resultFormat = ImageFormat.WebP;
                  }
               } catch (Throwable e) {
                  try {
                     throw e;
                  } finally {
                     CloseableKt.closeFinally(outStream, e);
                  }
               }
               CloseableKt.closeFinally(outStream, null);

               // As with previews, a result that is larger or equal is replaced by the original
               // file and its format.
               if (outFile.length() >= icon.length()) {
                  FilesKt.copyTo(icon, outFile, true, ConstantsKt.DEFAULT_BUFFER_SIZE);
                  resultFormat = format;
               }
            }

            fileName = authorNumber + "." + ImageFormatDetector.INSTANCE.extensionOf(resultFormat);
            addFileEntry(zipOutput, outFile, "Authors/" + fileName);
            authorNumber++;
         } else {
            // An author without an image gets an empty file name, which read turns back into an
            // empty path.
            fileName = "";
         }

         // The color int goes back to a hex string through toHex, and the icon height is carried
         // over unchanged.
         authors.add(new PackAuthorInfo(fileName, author.name, ColorConverter.toHex(author.color), author.link, author.iconHeightDp));
      }

      // The format number written comes from the current settings, not from the PackData being
      // written.
      int format = this.settingsProvider.loadPackStructure().value;
      Iterable predefinedTags = pack.predefinedTags;
      ArrayList<Integer> tagIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(predefinedTags, 10));
      for (PredefinedTag tag : (Iterable<PredefinedTag>) predefinedTags) {
         tagIds.add(Integer.valueOf(tag.id));
      }
      // Descriptions are converted back to HTML breaks before serialization, and tags are stored
      // as their ids.
      byte[] bytes = JsonSerializers.CODEC
         .encode(
            PackSettings.Serializer.INSTANCE,
            new PackSettings(
               format,
               pack.title,
               pack.guid,
               this.newlinesToHtmlBreaks(pack.descriptionRussian),
               this.newlinesToHtmlBreaks(pack.descriptionEnglish),
               authors,
               pack.version,
               tagIds,
               pack.isBonus,
               pack.bonusType.id
            )
         )
         .getBytes(Charsets.UTF_8);
      ByteArrayInputStream inStream = new ByteArrayInputStream(bytes);
      try {
         // Settings.json follows the Modified and Authors entries; read finds every entry by name,
         // so archive order does not matter to it.
         zipOutput.putNextEntry(new ZipEntry("Settings.json"));
         ByteStreamsKt.copyTo(inStream, zipOutput, ConstantsKt.DEFAULT_BUFFER_SIZE);
         zipOutput.closeEntry();
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(inStream, e);
         }
      }
      CloseableKt.closeFinally(inStream, null);

      if (!pack.icon.exists()) {
         throw new Exception("No pack icon found");
      }
      // The icon is stored unconverted from a scratch copy; only its detected format is checked.
      File iconCopy = this.tempDirectoryProvider.createTempFile();
      FilesKt.copyTo(pack.icon, iconCopy, true, ConstantsKt.DEFAULT_BUFFER_SIZE);
      ImageFormat iconFormat = ImageFormatDetector.INSTANCE.detect(pack.icon);
      int iconOrdinal = iconFormat.ordinal();
      // Ordinal 1 is rejected with a message, ordinals 0, 2 and 3 pass, and any other ordinal
      // throws.
      if (iconOrdinal != 0) {
         if (iconOrdinal == 1) {
            throw new Exception("Pack icon must be one of `png`/`gif`/`webp`");
         }
         if (iconOrdinal != 2 && iconOrdinal != 3) {
            throw new NoWhenBranchMatchedException();
         }
      }
      addFileEntry(zipOutput, iconCopy, "Icon." + ImageFormatDetector.INSTANCE.extensionOf(iconFormat));
      zipOutput.finish();
   }

   /**
    * A directory becomes one entry per file that FileUtils.listFiles returns, named
    * entryName/childName and recursing to any depth. A plain file becomes a single entry holding
    * its bytes.
    */
   public static final void addFileEntry(ZipOutputStream zipStream, File file, String entryName) throws IOException {
      if (file.isDirectory()) {
         for (File nested : FileUtils.listFiles(file, null)) {
            addFileEntry(
               zipStream,
               nested,
               entryName + "/" + nested.getName()
            );
         }
      } else {
         // The input stream is closed even when writing the entry fails, using the same
         // closeFinally pattern as the image encoders.
         FileInputStream inStream = new FileInputStream(file);
         try {
            zipStream.putNextEntry(new ZipEntry(entryName));
            ByteStreamsKt.copyTo(inStream, zipStream, ConstantsKt.DEFAULT_BUFFER_SIZE);
            zipStream.closeEntry();
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(inStream, e);
            }
         }
         CloseableKt.closeFinally(inStream, null);
      }
   }

   /**
    * Only the version header is decoded first. Settings below version 16 are decoded in the legacy
    * layout and rebuilt as PackSettings; all others decode directly.
    */
   public final PackSettings parsePackSettings(String text) {
      int version = JsonSerializers.READER_CODEC.decode(SettingsVersionHeader.Serializer.INSTANCE, text).version;
      PackSettings settings;
      if (version < 16) {
         LegacyPackSettings oldSettings = JsonSerializers.READER_CODEC.decode(LegacyPackSettings.Serializer.INSTANCE, text);
         // Legacy authors come as one string: records are separated by "<->", fields by '|', and
         // each field starts with a key= prefix.
         String authorsText = oldSettings.authors;
         String[] separators = {"<->"};
         String separator = separators[0];
         Iterable items;
         if (separator.length() != 0) {
            items = StringsKt.split(authorsText, new String[]{separator}, false, 0);
         } else {
            // kotlin.text's public split, in place of its private rangesDelimitedBy.
            items = StringsKt.split(authorsText, separators, false, 0);
         }

         ArrayList<PackAuthorInfo> authorInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
         for (String item : (Iterable<String>) items) {
            String fileName = "";
            String name = "";
            String color = "";
            String link = "";

            // Fields are matched by prefix and the prefix is stripped. Unknown fields are ignored,
            // and a repeated key keeps its last value. Example: "name=A|link=b" gives name "A",
            // link "b", and an empty file and color.
            for (String part : (List<String>) StringsKt.split(item, new char[]{'|'}, false, 0)) {
               if (StringsKt.startsWith(part, "name=", false)) {
                  name = part.substring(5);
               } else if (StringsKt.startsWith(part, "color=", false)) {
                  color = part.substring(6);
               } else if (StringsKt.startsWith(part, "file=", false)) {
                  fileName = part.substring(5);
               } else if (StringsKt.startsWith(part, "link=", false)) {
                  link = part.substring(5);
               }
            }

            // Legacy entries have no icon height, so every author gets the default 70.
            authorInfos.add(new PackAuthorInfo(fileName, name, color, link, 70));
         }

         // The remaining legacy fields are copied across unchanged.
         settings = new PackSettings(
            oldSettings.format,
            oldSettings.title,
            oldSettings.guid,
            oldSettings.descriptionRussian,
            oldSettings.descriptionEnglish,
            authorInfos,
            oldSettings.version,
            oldSettings.tags,
            oldSettings.isBonus,
            oldSettings.bonusType
         );
      } else {
         settings = JsonSerializers.CODEC.decode(PackSettings.Serializer.INSTANCE, text);
      }

      return settings;
   }

   /**
    * Canonical paths are compared, so ".", ".." and symbolic links are resolved first. The
    * separator appended to the base stops "/tmp/pack" from accepting "/tmp/packX/a", and the base
    * directory itself fails the test.
    */
   private static boolean isInside(File base, File file) throws IOException {
      String basePath = base.getCanonicalPath();
      String filePath = file.getCanonicalPath();
      String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
      return filePath.startsWith(prefix);
   }

   /**
    * Example: a counter value of 3 with "png" gives "Modified/3.png"; the same number with "json"
    * names the config that read finds beside it.
    */
   public static final String modifiedEntryName(IntHolder entryNumber, String extension) {
      return new StringBuilder("Modified/").append(entryNumber.value).append('.').append(extension).toString();
   }

   // Pads the first run of digits to seven places so names sort in numeric order.
   public final String padDigits(String input) {
      // Scans for the first digit; a name with no digits is returned unchanged.
      int length = input.length();
      int start = 0;
      while (true) {
         if (start >= length) {
            start = -1;
            break;
         }
         if (Character.isDigit(input.charAt(start))) {
            break;
         }
         start++;
      }

      if (start == -1) {
         return input;
      }

      int end;
      // The run ends at the first non-digit or at the end of the string.
      for (end = start + 1; end < input.length() && Character.isDigit(input.charAt(end)); end++) {
      }

      String prefix = input.substring(0, start);
      String digits = input.substring(start, end);
      // padStart never truncates, so a run of seven or more digits stays as it is. Example:
      // "a1b22" becomes "a0000001b22", because only the first run is padded.
      String padded = StringsKt.padStart(digits, 7, '0');
      String suffix = input.substring(end);
      return prefix + padded + suffix;
   }

   public final String htmlBreaksToNewlines(String input) {
      // The spaced, closed and bare break tags all become "\n", and the matching is
      // case-sensitive.
      return StringsKt.replace(StringsKt.replace(StringsKt.replace(input, "<br />", "\n", false), "<br/>", "\n", false), "<br>", "\n", false);
   }

   public final String newlinesToHtmlBreaks(String input) {
      // "\r\n" is replaced first so a Windows line ending yields one break, not two; lone "\r" and
      // "\n" follow. Example: "a\r\nb\nc" becomes "a<br/>b<br/>c".
      return StringsKt.replace(StringsKt.replace(StringsKt.replace(input, "\r\n", "<br/>", false), "\r", "<br/>", false), "\n", "<br/>", false);
   }

   /**
    * Writes each item of one collection as a resource entry plus an optional config entry, both
    * numbered from the shared counter.
    */
   public static final <T> void writeCollectionEntries(
      IntHolder entryNumber,
      ZipOutputStream zipOutput,
      List<? extends T> collection,
      ResourceType resourceType,
      Mapper<? super T, FileTargetResolver.TargetFile> picker
   ) throws IOException {
      items:
      for (T item : collection) {
         // The picker resolves an item into its resource file and its config file.
         FileTargetResolver.TargetFile target = picker.map(item);
         File resource = target.file;
         File config = target.config;

         // The first content type with this resource type supplies the extension. A resource type
         // with no content type throws NoSuchElementException.
         for (ContentTypes.ContentType contentType : ContentTypes.ALL) {
            if (contentType.resourceType == resourceType) {
               addFileEntry(zipOutput, resource, modifiedEntryName(entryNumber, contentType.extension));
               // Configs are optional: without one only the resource entry is written, but the
               // number still advances.
               if (config.exists()) {
                  addFileEntry(zipOutput, config, modifiedEntryName(entryNumber, "json"));
               }
               entryNumber.value++;
               continue items;
            }
         }

         throw new NoSuchElementException("Collection contains no element matching the predicate.");
      }
   }
}
