/*
 * A metadata entry holding a string key and a string value that can cross process boundaries in an
 * Android Parcel. writeToParcel writes the key and then the value, and the package-private Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Equality and hashing
 * both combine the two strings.
 */
package app.keyvalue;

import com.google.android.exoplayer2.util.Util;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValuePair implements com.google.android.exoplayer2.metadata.Metadata.Entry {
    public static final Parcelable.Creator<KeyValuePair> CREATOR =
            new Parcelable.Creator() {
                @Override
                public KeyValuePair createFromParcel(Parcel in) {
                    return new KeyValuePair(in);
                }

                @Override
                public KeyValuePair[] newArray(int size) {
                    return new KeyValuePair[size];
                }
            };
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KeyValuePair that = (KeyValuePair) o;
        // Both key and value are dereferenced here and in hashCode, so these methods expect them
        // to be non-null.
        return key.equals(that.key) && value.equals(that.value);
    }

    @Override
    public int hashCode() {
        // For example, key "a" (hash 97) and value "b" (hash 98) give 17*31+97 = 624, then
        // 624*31+98 = 19442.
        int hash = 17;
        hash = hash * 31 + key.hashCode();
        hash = hash * 31 + value.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "VC: " + key + "=" + value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    KeyValuePair(Parcel in) {
        // The reads must stay in the write order, key first, or the two fields swap.
        key = (String) Util.castNonNull(in.readString());
        value = (String) Util.castNonNull(in.readString());
    }
}
