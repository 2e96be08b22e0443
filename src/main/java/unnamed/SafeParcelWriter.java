package unnamed;

import android.os.Parcel;

// Writes the fields of a parcelled object in order; the header is only its start position.
public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return parcel.dataPosition();
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        parcel.writeString(value);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
    }
}
