/*
 * Carries the required historyDate navigation argument and builds it from a Bundle. fromBundle
 * defers to the shared static Factory, whose parse insists that the "history_date" key exists and
 * holds a non-null string, throwing IllegalArgumentException otherwise; there is no default value
 * and no no-argument constructor. The Bundle key differs from the field name, so code that fills
 * the Bundle must use "history_date". Equality, hashing and toString depend only on historyDate.
 */
package app.ui.fragments;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryPlanDetailsFragmentArgs implements NavArgs {
    private final String historyDate;

    @org.jetbrains.annotations.NotNull()
    public static final HistoryPlanDetailsFragmentArgs.HistoryPlanDetailsFragmentArgsFactory Factory = new HistoryPlanDetailsFragmentArgsFactory(null);

    public HistoryPlanDetailsFragmentArgs(@org.jetbrains.annotations.NotNull()
    java.lang.String historyDate) {
        super();
        this.historyDate = historyDate;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getHistoryDate() {
        return historyDate;
    }

    @org.jetbrains.annotations.NotNull()
    public static final app.ui.fragments.HistoryPlanDetailsFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull()
    android.os.Bundle bundle) {
        return Factory.parse(bundle);
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryPlanDetailsFragmentArgs)) {
            return false;
        }
        HistoryPlanDetailsFragmentArgs args = (HistoryPlanDetailsFragmentArgs) other;
        if (!Intrinsics.areEqual(historyDate, args.historyDate)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Assumes historyDate is non-null, as the constructor's NotNull annotation declares; the
        // constructor itself does not check it.
        return historyDate.hashCode();
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "HistoryPlanDetailsFragmentArgs(historyDate=" + historyDate + ")";
    }

    public static final class HistoryPlanDetailsFragmentArgsFactory {

        /**
         * The marker parameter is ignored; this public constructor only delegates to the private
         * one so the static Factory field can be created.
         */
        public HistoryPlanDetailsFragmentArgsFactory(DefaultConstructorMarker marker) {
            this();
        }

        private HistoryPlanDetailsFragmentArgsFactory() {
            super();
        }

        @org.jetbrains.annotations.NotNull()
        public final app.ui.fragments.HistoryPlanDetailsFragmentArgs parse(@org.jetbrains.annotations.NotNull()
        android.os.Bundle bundle) {
            bundle.setClassLoader(HistoryPlanDetailsFragmentArgs.class.getClassLoader());
            // The key check comes before the read because getString also returns null for an
            // absent key, which would otherwise be reported as an explicit null.
            if (!bundle.containsKey("history_date")) {
                throw new IllegalArgumentException("Required argument \"history_date\" is missing and does not have an android:defaultValue");
            }
            String historyDate = bundle.getString("history_date");
            if (historyDate == null) {
                throw new IllegalArgumentException("Argument \"history_date\" is marked as non-null but was passed a null value.");
            }
            return new HistoryPlanDetailsFragmentArgs(historyDate);
        }
    }
}
