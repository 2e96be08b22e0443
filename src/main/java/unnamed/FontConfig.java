/*
 * Holds one font entry's settings and converts them to and from kotlinx.serialization structures.
 * The nested serializer reads the five properties either in fixed order or by element index,
 * records in a bit mask which ones arrived, and hands that mask to the mask-taking constructor,
 * which fills defaults for absent optional properties and rejects a missing entry name. Writing
 * goes the other way: the entry name is always written, and each optional property is written only
 * when it differs from its default or the encoder asks for defaults. The defaults are animated
 * false, zero frames, zero milliseconds and applyOriginalSize true.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class FontConfig {

    public final String entryName;
    public final boolean animated;
    public final int numberOfHorizontalFrames;
    public final int millisecondsPerFrame;
    public final boolean applyOriginalSize;

    public static final class FontConfigSerializer implements GeneratedSerializer {

        public static final FontConfigSerializer INSTANCE = new FontConfigSerializer();

        /**
         * Shared by deserialize, serialize and the mask-taking constructor; element indices 0 to 4
         * match the mask bits 1, 2, 4, 8 and 16.
         */
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is declared before this block and is therefore already assigned, so the
            // descriptor gets a non-null serializer reference.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zentano.tlpacker.json.pack_files.configs.FontConfig", INSTANCE, 5);
            // The second argument marks the element as optional, so entry_name is the only element
            // the input must contain.
            serialDescriptor.addElement("entry_name", false);
            serialDescriptor.addElement("animated", true);
            serialDescriptor.addElement("number_of_horizontal_frames", true);
            serialDescriptor.addElement("milliseconds_per_frame", true);
            serialDescriptor.addElement("apply_original_size", true);
            descriptor = serialDescriptor;
        }

        /**
         * Builds a FontConfig from the decoder, tracking in seen which of the five elements were
         * actually present.
         */
        @Override
        public FontConfig deserialize(Decoder decoder) {
            int seen;
            String entryName = null;
            int millisecondsPerFrame;
            int horizontalFrames;
            boolean animated;
            boolean applyOriginalSize;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // The decoder returns true here only when it will supply every element in index order,
            // so all five are read without index lookups.
            if (composite.decodeSequentially()) {
                entryName = composite.decodeStringElement(serialDescriptor, 0);
                animated = composite.decodeBooleanElement(serialDescriptor, 1);
                horizontalFrames = composite.decodeIntElement(serialDescriptor, 2);
                millisecondsPerFrame = composite.decodeIntElement(serialDescriptor, 3);
                applyOriginalSize = composite.decodeBooleanElement(serialDescriptor, 4);
                // 31 is binary 11111, marking all five elements as present.
                seen = 31;
            } else {
                // These are placeholders only; the constructor ignores the argument of any element
                // whose bit is unset and uses the real default instead.
                animated = false;
                millisecondsPerFrame = 0;
                horizontalFrames = 0;
                applyOriginalSize = false;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // -1 is the decoder's end-of-structure index and ends the loop. If an index
                    // arrives twice, the later value wins and its bit is simply set again.
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        entryName = composite.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        animated = composite.decodeBooleanElement(serialDescriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        horizontalFrames = composite.decodeIntElement(serialDescriptor, 2);
                        seen |= 4;
                    } else if (index != 3) {
                        if (index != 4) {
                            throw new UnknownFieldException(index);
                        }
                        applyOriginalSize = composite.decodeBooleanElement(serialDescriptor, 4);
                        seen |= 16;
                    } else {
                        millisecondsPerFrame = composite.decodeIntElement(serialDescriptor, 3);
                        seen |= 8;
                    }
                }
            }
            // endStructure must follow the last element read so the decoder can close the
            // structure before the object is built.
            composite.endStructure(serialDescriptor);
            // Example: input with only entry_name and animated=true gives seen = 1 | 2 = 3, so
            // both are kept and the rest take defaults, including applyOriginalSize true.
            return new FontConfig(seen, entryName, animated, horizontalFrames, millisecondsPerFrame, applyOriginalSize);
        }

        /**
         * Writes a FontConfig, leaving out optional elements that hold their default unless the
         * encoder asks for defaults.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            FontConfig config = (FontConfig) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(config, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(config, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // entryName has no default, so it is written at index 0 every time.
            output.encodeStringElement(serialDescriptor, 0, config.entryName);
            // Without a request for defaults, animated is written only when true, since false is
            // its default.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || config.animated) {
                output.encodeBooleanElement(serialDescriptor, 1, config.animated);
            }
            // Zero is the default for both frame properties, so only non-zero counts and durations
            // are written.
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || config.numberOfHorizontalFrames != 0) {
                output.encodeIntElement(serialDescriptor, 2, config.numberOfHorizontalFrames);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || config.millisecondsPerFrame != 0) {
                output.encodeIntElement(serialDescriptor, 3, config.millisecondsPerFrame);
            }
            // The test is inverted because applyOriginalSize defaults to true: true is skipped and
            // false is written, unless defaults are requested.
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || !config.applyOriginalSize) {
                output.encodeBooleanElement(serialDescriptor, 4, config.applyOriginalSize);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor indices: string, boolean, int, int, boolean.
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // FontConfig takes no type parameters, so the result is the shared empty serializer
            // array.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    /** FontConfigSerializer under the name the configs' callers use. */
    public static final class Serializer {
        public static final KSerializer<FontConfig> INSTANCE = FontConfigSerializer.INSTANCE;
    }

    // Used by the serializer: each bit of seen marks a property that was read.
    public FontConfig(int seen, String entryName, boolean animated, int numberOfHorizontalFrames, int millisecondsPerFrame, boolean applyOriginalSize) {
        // Bit 1 is entry_name. Without it, throwMissingFieldException throws, using the descriptor
        // to name the missing element, and the throw below is never reached.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, FontConfigSerializer.descriptor);
            throw null;
        }
        this.entryName = entryName;
        if ((seen & 2) == 0) {
            this.animated = false;
        } else {
            this.animated = animated;
        }
        if ((seen & 4) == 0) {
            this.numberOfHorizontalFrames = 0;
        } else {
            this.numberOfHorizontalFrames = numberOfHorizontalFrames;
        }
        if ((seen & 8) == 0) {
            this.millisecondsPerFrame = 0;
        } else {
            this.millisecondsPerFrame = millisecondsPerFrame;
        }
        // applyOriginalSize is the only property whose default is true; the inverted check in
        // serialize relies on this.
        if ((seen & 0x10) == 0) {
            this.applyOriginalSize = true;
        } else {
            this.applyOriginalSize = applyOriginalSize;
        }
    }

    /**
     * Takes every property explicitly and applies no defaults; only entryName is checked for null.
     */
    public FontConfig(String entryName, boolean animated, int numberOfHorizontalFrames, int millisecondsPerFrame, boolean applyOriginalSize) {
        Intrinsics.checkNotNullParameter(entryName, "entryName");
        this.entryName = entryName;
        this.animated = animated;
        this.numberOfHorizontalFrames = numberOfHorizontalFrames;
        this.millisecondsPerFrame = millisecondsPerFrame;
        this.applyOriginalSize = applyOriginalSize;
    }

    public final String getEntryName() {
        return entryName;
    }

    public final boolean getAnimated() {
        return animated;
    }

    /**
     * Returns numberOfHorizontalFrames under a shorter getter name.
     */
    public final int getHorizontalFrames() {
        return numberOfHorizontalFrames;
    }

    public final int getMillisecondsPerFrame() {
        return millisecondsPerFrame;
    }

    public final boolean getApplyOriginalSize() {
        return applyOriginalSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontConfig)) {
            return false;
        }
        FontConfig fontConfig = (FontConfig) other;
        if (!Intrinsics.areEqual(this.entryName, fontConfig.entryName)) {
            return false;
        }
        if (this.animated != fontConfig.animated) {
            return false;
        }
        if (this.numberOfHorizontalFrames != fontConfig.numberOfHorizontalFrames) {
            return false;
        }
        if (this.millisecondsPerFrame != fontConfig.millisecondsPerFrame) {
            return false;
        }
        return this.applyOriginalSize == fontConfig.applyOriginalSize;
    }

    @Override
    public int hashCode() {
        int hashCode = this.entryName.hashCode() * 31;
        int animatedHash = this.animated ? 1 : 0;
        return ((((((hashCode + animatedHash) * 31) + this.numberOfHorizontalFrames) * 31) + this.millisecondsPerFrame) * 31) + (this.applyOriginalSize ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FontConfig(entryName=" + this.entryName + ", animated=" + this.animated + ", numberOfHorizontalFrames=" + this.numberOfHorizontalFrames + ", millisecondsPerFrame=" + this.millisecondsPerFrame + ", applyOriginalSize=" + this.applyOriginalSize + ')';
    }
}
