/*
 * Serializable author record with a name, color, link, icon and icon height, together with its
 * nested Icon value and the kotlinx.serialization serializers for both. Every field is optional on
 * the wire: the deserializers track which elements appeared in a seen bitmask and hand it to the
 * seen-taking constructors, which fill defaults for the missing bits. The serializers write an
 * element only when the encoder asks for defaults or the value differs from its default, so
 * decoding an encoded value yields an equal object. Equality and hashing cover all fields.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class StorageAuthor {
	public final String name;
	
	public final String color;
	
	public final String link;
	
	public final Icon icon;
	
	/**
	 * Serialized under the key icon_height; the default is 70.
	 */
	public final int iconHeightDp;
	
	/**
	 * Puts every field at its default: empty strings, an empty icon of type zero, and height 70.
	 */
	public StorageAuthor() {
		this("", "", "", new Icon(null, 0, 3), 70);
	}
	
	/**
	 * Used by deserialize. Bits 0 to 4 of seen mark name, color, link, icon and icon height as
	 * present, and each clear bit takes the default instead. For example, seen 17 (binary 10001)
	 * keeps name and iconHeightDp and defaults color, link and icon.
	 */
	public StorageAuthor(int seen, String name, String color, String link, Icon icon, int iconHeightDp) {
		if ((seen & 0) != 0) {
			PluginExceptionsKt.throwMissingFieldException(seen, 0, StorageAuthorSerializer.descriptor);
			throw null;
		}
		if ((seen & 1) == 0) {
			this.name = "";
		} else {
			this.name = name;
		}
		if ((seen & 2) == 0) {
			this.color = "";
		} else {
			this.color = color;
		}
		if ((seen & 4) == 0) {
			this.link = "";
		} else {
			this.link = link;
		}
		if ((seen & 8) == 0) {
			this.icon = new Icon(null, 0, 3);
		} else {
			this.icon = icon;
		}
		if ((seen & 0x10) == 0) {
			this.iconHeightDp = 70;
		} else {
			this.iconHeightDp = iconHeightDp;
		}
	}
	
	/**
	 * Rejects null strings and a null icon through Intrinsics checks; no defaults are applied.
	 */
	public StorageAuthor(String name, String color, String link, Icon icon, int iconHeightDp) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(color, "color");
		Intrinsics.checkNotNullParameter(link, "link");
		Intrinsics.checkNotNullParameter(icon, "icon");
		this.name = name;
		this.color = color;
		this.link = link;
		this.icon = icon;
		this.iconHeightDp = iconHeightDp;
	}
	
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof StorageAuthor)) {
			return false;
		}
		StorageAuthor other = (StorageAuthor) object;
		if (!Intrinsics.areEqual(name, other.name)) {
			return false;
		}
		if (!Intrinsics.areEqual(color, other.color)) {
			return false;
		}
		if (!Intrinsics.areEqual(link, other.link)) {
			return false;
		}
		if (!Intrinsics.areEqual(icon, other.icon)) {
			return false;
		}
		// Fields are compared in declaration order, stopping at the first difference; the strings
		// and the icon use null-tolerant areEqual.
		return iconHeightDp == other.iconHeightDp;
	}
	
	@Override
	public int hashCode() {
		// Combines the field hashes with multiplier 31 in the same order that equals compares
		// them; color and link go through HashCodes.combine.
		int nameHash = name.hashCode() * 31;
		int withColor = HashCodes.combine(color, nameHash, 31);
		int withLink = HashCodes.combine(link, withColor, 31);
		return (icon.hashCode() + withLink) * 31 + iconHeightDp;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("StorageAuthor(name=").append(name).append(", color=").append(color).append(", link=").append(link)
				.append(", icon=").append(icon).append(", iconHeightDp=").append(iconHeightDp).append(')').toString();
	}
	
	public static final class Icon {
		/**
		 * Serialized under the key bytes.
		 */
		public final String bytesBase64;
		
		public final int type;
		
		/**
		 * Decoder-side constructor: bit 0 of seen marks bytes as present and bit 1 marks type; a
		 * clear bit yields the empty string or zero.
		 */
		public Icon(int seen, String bytesBase64, int type) {
			if ((seen & 0) != 0) {
				PluginExceptionsKt.throwMissingFieldException(seen, 0, IconSerializer.descriptor);
				throw null;
			}
			this.bytesBase64 = (seen & 1) == 0 ? "" : bytesBase64;
			if ((seen & 2) == 0) {
				this.type = 0;
			} else {
				this.type = type;
			}
		}
		
		/**
		 * Bits of defaults select which arguments to ignore: bit 1 forces an empty string and bit
		 * 2 forces type zero. Passing null with defaults 3, as is done elsewhere here, gives empty
		 * bytes and type 0, which is the default icon.
		 */
		public Icon(String bytesBase64, int type, int defaults) {
			String bytes;
			if ((defaults & 1) != 0) {
				bytes = "";
			} else {
				bytes = bytesBase64;
			}
			// This check runs after defaulting, so null is accepted only when bit 1 replaces it.
			Intrinsics.checkNotNullParameter(bytes, "bytesBase64");
			int iconType = (defaults & 2) != 0 ? 0 : type;
			this.bytesBase64 = bytes;
			this.type = iconType;
		}
		
		public Icon() {
			this(null, 0, 3);
		}
		
		/**
		 * Stores both values without defaulting or null checks.
		 */
		public Icon(String bytesBase64, int type) {
			this.bytesBase64 = bytesBase64;
			this.type = type;
		}
		
		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (!(object instanceof Icon)) {
				return false;
			}
			Icon other = (Icon) object;
			if (!Intrinsics.areEqual(bytesBase64, other.bytesBase64)) {
				return false;
			}
			return type == other.type;
		}
		
		@Override
		public int hashCode() {
			// Uses the same fields as equals, so equal icons hash alike.
			return bytesBase64.hashCode() * 31 + type;
		}
		
		@Override
		public String toString() {
			return new StringBuilder("Icon(bytesBase64=").append(bytesBase64).append(", type=").append(type).append(')').toString();
		}
		
		public static final class IconSerializer implements GeneratedSerializer {
			public static final Icon.IconSerializer INSTANCE = new Icon.IconSerializer();
			
			public static final SerialDescriptor descriptor;
			
			static {
				// Both elements are marked optional, so their absence is allowed and handled
				// through the seen bitmask.
				PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zentano.tlpacker.json.storage_files.StorageAuthor.Icon", INSTANCE, 2);
				serialDescriptor.addElement("bytes", true);
				serialDescriptor.addElement("type", true);
				descriptor = serialDescriptor;
			}
			
			@Override
			public Object deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				SerialDescriptor descriptor = IconSerializer.descriptor;
				String bytes = null;
				CompositeDecoder composite = decoder.beginStructure(descriptor);
				int type;
				int seen;
				// When decodeSequentially() is true, both elements are read in order without key lookup, and seen
				// is set to 3.
				if (composite.decodeSequentially()) {
					bytes = composite.decodeStringElement(descriptor, 0);
					type = composite.decodeIntElement(descriptor, 1);
					seen = 3;
				} else {
					// In the keyed path, type starts at zero and seen starts empty, so missing
					// keys leave their bits clear for the constructor to default.
					type = 0;
					seen = 0;
					int reading = 1;
					while (reading != 0) {
						// decodeElementIndex returns -1 once no elements remain, which ends the
						// loop; any index other than 0 or 1 throws UnknownFieldException.
						int index = composite.decodeElementIndex(descriptor);
						if (index != -1) {
							if (index != 0) {
								if (index != 1) {
									throw new UnknownFieldException(index);
								}
								type = composite.decodeIntElement(descriptor, 1);
								seen |= 2;
								continue;
							}
							bytes = composite.decodeStringElement(descriptor, 0);
							seen |= 1;
							continue;
						}
						reading = 0;
					}
				}
				// endStructure follows the reading of every element so that the decoder can close
				// the structure.
				composite.endStructure(descriptor);
				return new Icon(seen, bytes, type);
			}
			
			@Override
			public void serialize(Encoder encoder, Object object) {
				Icon value = (Icon) object;
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(value, "value");
				SerialDescriptor descriptor = IconSerializer.descriptor;
				CompositeEncoder output = encoder.beginStructure(descriptor);
				Intrinsics.checkNotNullParameter(value, "self");
				Intrinsics.checkNotNullParameter(output, "output");
				Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
				int i = 0;
				// bytes is written if the encoder asks for defaults or the value is not empty;
				// otherwise an icon with empty bytes and type 0 is encoded as an empty structure.
				if ((output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.bytesBase64, "") ? 1 : 0) != 0) {
					output.encodeStringElement(descriptor, 0, value.bytesBase64);
				}
				if ((output.shouldEncodeElementDefault(descriptor, 1) || value.type != 0 ? 1 : i) != 0) {
					output.encodeIntElement(descriptor, 1, value.type);
				}
				output.endStructure(descriptor);
			}
			
			@Override
			public SerialDescriptor getDescriptor() {
				return descriptor;
			}
			
			@Override
			public KSerializer[] childSerializers() {
				// The order matches the descriptor elements: a string for bytes, then an int for
				// type.
				return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
			}
			
			@Override
			public KSerializer[] typeParametersSerializers() {
				GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
				// There are no type parameters, so an empty array is returned.
				return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
			}
		}
	}
	
	public static final class StorageAuthorSerializer implements GeneratedSerializer {
		public static final StorageAuthor.StorageAuthorSerializer INSTANCE = new StorageAuthor.StorageAuthorSerializer();
		
		public static final SerialDescriptor descriptor;
		
		static {
			// Five optional elements whose indexes 0 to 4 match the bits used in seen.
			PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zentano.tlpacker.json.storage_files.StorageAuthor", INSTANCE, 5);
			serialDescriptor.addElement("name", true);
			serialDescriptor.addElement("color", true);
			serialDescriptor.addElement("link", true);
			serialDescriptor.addElement("icon", true);
			// This wire name differs from the field name iconHeightDp.
			serialDescriptor.addElement("icon_height", true);
			descriptor = serialDescriptor;
		}
		
		@Override
		public Object deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor = StorageAuthorSerializer.descriptor;
			CompositeDecoder composite = decoder.beginStructure(descriptor);
			Object icon;
			String name;
			int iconHeight;
			String color;
			String link;
			int seen;
			// Sequential decoding reads all five elements in order and marks every one present
			// with seen 31 (binary 11111).
			if (composite.decodeSequentially()) {
				name = composite.decodeStringElement(descriptor, 0);
				color = composite.decodeStringElement(descriptor, 1);
				link = composite.decodeStringElement(descriptor, 2);
				icon = composite.decodeSerializableElement(descriptor, 3, Icon.IconSerializer.INSTANCE, null);
				iconHeight = composite.decodeIntElement(descriptor, 4);
				seen = 31;
			} else {
				name = null;
				color = null;
				link = null;
				icon = null;
				iconHeight = 0;
				seen = 0;
				int reading = 1;
				while (reading != 0) {
					// Each key sets its own bit in seen: 1, 2, 4, 8 and 0x10 for indexes 0 to 4;
					// -1 ends the loop and an unknown index throws.
					int index = composite.decodeElementIndex(descriptor);
					if (index != -1) {
						if (index != 0) {
							if (index != 1) {
								if (index != 2) {
									if (index != 3) {
										if (index != 4) {
											throw new UnknownFieldException(index);
										}
										iconHeight = composite.decodeIntElement(descriptor, 4);
										seen |= 0x10;
										continue;
									}
									// The icon decoded so far is passed as the previous value,
									// which matters if the key appears twice.
									icon = composite.decodeSerializableElement(descriptor, 3, Icon.IconSerializer.INSTANCE, icon);
									seen |= 8;
									continue;
								}
								link = composite.decodeStringElement(descriptor, 2);
								seen |= 4;
								continue;
							}
							color = composite.decodeStringElement(descriptor, 1);
							seen |= 2;
							continue;
						}
						name = composite.decodeStringElement(descriptor, 0);
						seen |= 1;
						continue;
					}
					reading = 0;
				}
			}
			composite.endStructure(descriptor);
			// Null locals for absent elements are replaced by defaults in the constructor, because
			// their bits are clear.
			return new StorageAuthor(seen, name, color, link, (Icon) icon, iconHeight);
		}
		
		@Override
		public void serialize(Encoder encoder, Object object) {
			StorageAuthor value = (StorageAuthor) object;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor = StorageAuthorSerializer.descriptor;
			CompositeEncoder output = encoder.beginStructure(descriptor);
			Intrinsics.checkNotNullParameter(value, "self");
			Intrinsics.checkNotNullParameter(output, "output");
			Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
			int i = 0;
			// Each element is written only when the encoder wants defaults or the value differs
			// from its default.
			if ((output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.name, "") ? 1 : 0) != 0) {
				output.encodeStringElement(descriptor, 0, value.name);
			}
			if ((output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(value.color, "") ? 1 : 0) != 0) {
				output.encodeStringElement(descriptor, 1, value.color);
			}
			if ((output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(value.link, "") ? 1 : 0) != 0) {
				output.encodeStringElement(descriptor, 2, value.link);
			}
			// The default icon is rebuilt for the comparison; Icon.equals makes an icon with empty
			// bytes and type 0 count as the default, so it is skipped.
			if ((output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(value.icon, new Icon(null, 0, 3)) ? 1 : 0) != 0) {
				output.encodeSerializableElement(descriptor, 3, Icon.IconSerializer.INSTANCE, value.icon);
			}
			// A height of 70 is left out unless defaults are requested.
			if ((output.shouldEncodeElementDefault(descriptor, 4) || value.iconHeightDp != 70 ? 1 : i) != 0) {
				output.encodeIntElement(descriptor, 4, value.iconHeightDp);
			}
			output.endStructure(descriptor);
		}
		
		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}
		
		@Override
		public KSerializer[] childSerializers() {
			KSerializer[] serializers = new KSerializer[5];
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			serializers[0] = stringSerializer;
			serializers[1] = stringSerializer;
			serializers[2] = stringSerializer;
			// Nested icons are handled by IconSerializer, in the same element order as the
			// descriptor.
			serializers[3] = Icon.IconSerializer.INSTANCE;
			serializers[4] = IntSerializer.INSTANCE;
			return serializers;
		}
		
		@Override
		public KSerializer[] typeParametersSerializers() {
			GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}
	}
}
