/*
 * Holds the chapter plan screen's arguments: a required subject id and a colour string that falls
 * back to "#1a73ea". fromBundle reads the same keys that ActionDirections writes. It throws
 * IllegalArgumentException for a missing or null subId and for a present-but-null hexColor. An
 * absent hexColor takes the default.
 */
package app.ui.fragments;




import android.os.Bundle;



public final class ChapterPlanFragmentArgs implements androidx.navigation.NavArgs {
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final ChapterPlanFragmentArgs fromBundle(Bundle bundle) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(ChapterPlanFragmentArgs.class.getClassLoader());
            if(!bundle.containsKey("subId")) {
                throw new IllegalArgumentException("Required argument \"subId\" is missing and does not have an android:defaultValue");
            }
            String subId = bundle.getString("subId");
            if(subId == null) {
                throw new IllegalArgumentException("Argument \"subId\" is marked as non-null but was passed a null value.");
            }
            // The default applies only when the key is absent. A Bundle with hexColor mapped to
            // null throws, while a Bundle without the key yields "#1a73ea".
            String hexColor = "#1a73ea";
            if(bundle.containsKey("hexColor")) {
                hexColor = bundle.getString("hexColor");
                if(hexColor == null) {
                    throw new IllegalArgumentException("Argument \"hexColor\" is marked as non-null but was passed a null value.");
                }
            }
            return new ChapterPlanFragmentArgs(subId, hexColor);
        }
    }

    public static final Companion Companion;
    private final String hexColor;
    private final String subId;

    static {
        Companion = new Companion(null);
    }

    public ChapterPlanFragmentArgs(String subId, String hexColor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subId, "subId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hexColor, "hexColor");
        this.subId = subId;
        this.hexColor = hexColor;
    }

    /**
     * Bit 2 of mask marks hexColor as omitted and replaces it with the default before the main
     * constructor's non-null check.
     */
    public ChapterPlanFragmentArgs(String subId, String hexColor, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(subId, (mask & 2) != 0 ? "#1a73ea" : hexColor);
    }

    /**
     * Static shortcut to Companion.fromBundle for callers that hold only the class.
     */
    public static final ChapterPlanFragmentArgs fromBundle(Bundle bundle) {
        return ChapterPlanFragmentArgs.Companion.fromBundle(bundle);
    }

    public final String getHexColor() {
        return this.hexColor;
    }

    public final String getSubId() {
        return this.subId;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ChapterPlanFragmentArgs)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.subId, ((ChapterPlanFragmentArgs)other).subId)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.hexColor, ((ChapterPlanFragmentArgs)other).hexColor);
    }

    @Override
    public int hashCode() {
        // Uses multiplier 31, as in the matching action class. For example, subId hash 2 and
        // hexColor hash 5 give 67.
        return this.subId.hashCode() * 0x1F + this.hexColor.hashCode();
    }

    @Override
    public String toString() {
        return "ChapterPlanFragmentArgs(subId=" + this.subId + ", hexColor=" + this.hexColor + ")";
    }
}
