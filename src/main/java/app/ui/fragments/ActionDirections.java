/*
 * Builds navigation actions that leave the marketplace screen: one toward the chapter plan screen,
 * carrying a subject id and a colour string, and one toward the history plan details screen,
 * carrying a date string. Callers use the static methods or the shared Companion, which reject
 * null arguments and wrap them in private NavDirections classes. The navigation library then reads
 * each object's action id and its argument Bundle. The Bundle keys written here must match the
 * keys that each destination's args class reads.
 */
package app.ui.fragments;




import android.os.Bundle;



public abstract class ActionDirections {
    /**
     * Immutable value for the chapter plan action. Equality and hash cover subId and hexColor but
     * not actionId, which is the same for every instance.
     */
    private static final class ActionMarketPlaceToChapterPlan implements androidx.navigation.NavDirections {
        private final int actionId;
        private final String hexColor;
        private final String subId;

        public ActionMarketPlaceToChapterPlan(String subId, String hexColor) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subId, "subId");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hexColor, "hexColor");
            this.subId = subId;
            this.hexColor = hexColor;
            this.actionId = 0x7F0A0072;  // id:actionMarketPlaceFragmentToChapterPlanFragment
        }

        /**
         * When mask has the 2 bit set, hexColor is replaced by "#1a73ea" before the main
         * constructor's null check runs. For example, mask 2 with a null hexColor still builds a
         * valid action.
         */
        public ActionMarketPlaceToChapterPlan(String subId, String hexColor, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this(subId, (mask & 2) != 0 ? "#1a73ea" : hexColor);
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof ActionMarketPlaceToChapterPlan)) {
                return false;
            }
            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.subId, ((ActionMarketPlaceToChapterPlan)other).subId)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.hexColor, ((ActionMarketPlaceToChapterPlan)other).hexColor);
        }

        @Override
        public int hashCode() {
            // Combines the two hashes with multiplier 31. For example, subId hash 1 and hexColor
            // hash 2 give 33, while the swapped values give 63.
            return this.subId.hashCode() * 0x1F + this.hexColor.hashCode();
        }

        @Override
        public String toString() {
            return "ActionMarketPlaceFragmentToChapterPlanFragment(subId=" + this.subId + ", hexColor=" + this.hexColor + ")";
        }

        @Override
        public Bundle getArguments() {
            // ChapterPlanFragmentArgs.fromBundle looks up these same keys. Renaming "subId" makes
            // that screen throw, and renaming "hexColor" makes it fall back to its default colour.
            Bundle bundle = new Bundle();
            bundle.putString("subId", this.subId);
            bundle.putString("hexColor", this.hexColor);
            return bundle;
        }
    }

    /**
     * Action toward the history plan details screen. Its only argument is the date string, which
     * alone decides equality and hash.
     */
    private static final class ActionMarketPlaceToHistoryPlanDetails implements androidx.navigation.NavDirections {
        private final int actionId;
        private final String historyDate;

        public ActionMarketPlaceToHistoryPlanDetails(String historyDate) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyDate, "historyDate");
            this.historyDate = historyDate;
            this.actionId = 0x7F0A0073;  // id:actionMarketPlaceFragmentToHistoryPlanDetailsFragment
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof ActionMarketPlaceToHistoryPlanDetails)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.historyDate, ((ActionMarketPlaceToHistoryPlanDetails)other).historyDate);
        }

        @Override
        public int hashCode() {
            return this.historyDate.hashCode();
        }

        @Override
        public String toString() {
            return "ActionMarketPlaceFragmentToHistoryPlanDetailsFragment(historyDate=" + this.historyDate + ")";
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The Bundle key is "history_date", not the field name, so the receiving screen must
            // read that exact key.
            bundle.putString("history_date", this.historyDate);
            return bundle;
        }
    }

    public static final class Companion {
        /**
         * Helper for callers that omit hexColor. Bit 2 in mask swaps in the default before
         * delegating, so the non-null check below never sees an omitted colour.
         */
        public static androidx.navigation.NavDirections actionToChapterPlanDefault$default(Companion companion, String subId, String hexColor, int mask, Object marker) {
            if((mask & 2) != 0) {
                hexColor = "#1a73ea";
            }
            return companion.actionToChapterPlan(subId, hexColor);
        }

        /**
         * Callers get only the androidx.navigation.NavDirections view, meaning the action id and the arguments,
         * because the concrete classes are private.
         */
        public final androidx.navigation.NavDirections actionToChapterPlan(String subId, String hexColor) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subId, "subId");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hexColor, "hexColor");
            return new ActionMarketPlaceToChapterPlan(subId, hexColor);
        }

        /**
         * A null historyDate throws here, before any action object is built.
         */
        public final androidx.navigation.NavDirections actionToHistoryPlanDetails(String historyDate) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyDate, "historyDate");
            return new ActionMarketPlaceToHistoryPlanDetails(historyDate);
        }

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Single instance, created in the static block, to which both static actionToChapterPlan
     * methods delegate.
     */
    public static final Companion Companion;

    /**
     * The chapter plan action as a static member, so Kotlin callers reach it as
     * ActionDirections.actionToChapterPlan (Kotlin reads ActionDirections.Companion as the nested
     * class, not as this field). Without hexColor it becomes "#1a73ea", the same default as in
     * ChapterPlanFragmentArgs, so change both together.
     */
    public static androidx.navigation.NavDirections actionToChapterPlan(String subId) {
        return Companion.actionToChapterPlan(subId, "#1a73ea");
    }

    /**
     * Same as the one-argument form but with a caller-chosen colour. A null for either argument
     * fails the check in Companion.actionToChapterPlan.
     */
    public static androidx.navigation.NavDirections actionToChapterPlan(String subId, String hexColor) {
        return Companion.actionToChapterPlan(subId, hexColor);
    }

    static {
        Companion = new Companion(null);
    }
}
